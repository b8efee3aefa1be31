package v;

/** Named by a registry. */
public class abhl { public abhl(Object o) {} }
