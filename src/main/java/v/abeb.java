package v;

/** Named by a registry. */
public class abeb { public abeb(Object o) {} }
