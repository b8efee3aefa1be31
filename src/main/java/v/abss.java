package v;

/** Named by a registry. */
public class abss { public abss(Object o) {} }
