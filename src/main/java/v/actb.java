package v;

/** Named by a registry. */
public class actb { public actb(Object o) {} }
