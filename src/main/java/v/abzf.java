package v;

/** Named by a registry. */
public class abzf { public abzf(Object o) {} }
