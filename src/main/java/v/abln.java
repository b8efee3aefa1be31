package v;

/** Named by a registry. */
public class abln { public abln(Object o) {} }
