package v;

/** Named by a registry. */
public class aboc { public aboc(Object o) {} }
