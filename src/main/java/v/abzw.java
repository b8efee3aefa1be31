package v;

/** Named by a registry. */
public class abzw { public abzw(Object o) {} }
