package v;

/** Named by a registry. */
public class abzg { public abzg(Object o) {} }
