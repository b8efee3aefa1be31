package v;

/** Named by a registry. */
public class abgi { public abgi(Object o) {} }
