package v;

/** Named by a registry. */
public class abqc { public abqc(Object o) {} }
