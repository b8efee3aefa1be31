package v;

/** Named by a registry. */
public class abum { public abum(Object o) {} }
