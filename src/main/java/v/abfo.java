package v;

/** Named by a registry. */
public class abfo { public abfo(Object o) {} }
