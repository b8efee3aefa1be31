package v;

/** Named by a registry. */
public class admr { public admr(Object o) {} }
