package v;

/** Named by a registry. */
public class abnd { public abnd(Object o) {} }
