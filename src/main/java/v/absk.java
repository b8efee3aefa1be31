package v;

/** Named by a registry. */
public class absk { public absk(Object o) {} }
