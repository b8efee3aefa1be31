package v;

/** Named by a registry. */
public class abub { public abub(Object o) {} }
