package v;

/** Named by a registry. */
public class abec { public abec(Object o) {} }
