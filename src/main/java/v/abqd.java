package v;

/** Named by a registry. */
public class abqd { public abqd(Object o) {} }
