package v;

/** Named by a registry. */
public class abqg { public abqg(Object o) {} }
