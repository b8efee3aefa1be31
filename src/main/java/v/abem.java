package v;

/** Named by a registry. */
public class abem { public abem(Object o) {} }
