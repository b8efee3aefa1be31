package v;

/** Named by a registry. */
public class abnt { public abnt(Object o) {} }
