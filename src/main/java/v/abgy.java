package v;

/** Named by a registry. */
public class abgy { public abgy(Object o) {} }
