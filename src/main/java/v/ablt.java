package v;

/** Named by a registry. */
public class ablt { public ablt(Object o) {} }
