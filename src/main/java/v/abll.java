package v;

/** Named by a registry. */
public class abll { public abll(Object o) {} }
