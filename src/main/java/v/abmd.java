package v;

/** Named by a registry. */
public class abmd { public abmd(Object o) {} }
