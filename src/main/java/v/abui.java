package v;

/** Named by a registry. */
public class abui { public abui(Object o) {} }
