package v;

/** Named by a registry. */
public class abrd { public abrd(Object o) {} }
