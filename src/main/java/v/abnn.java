package v;

/** Named by a registry. */
public class abnn { public abnn(Object o) {} }
