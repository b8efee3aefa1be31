package v;

/** Named by a registry. */
public class abpk { public abpk(Object o) {} }
