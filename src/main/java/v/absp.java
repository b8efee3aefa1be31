package v;

/** Named by a registry. */
public class absp { public absp(Object o) {} }
