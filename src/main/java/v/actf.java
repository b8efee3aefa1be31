package v;

/** Named by a registry. */
public class actf { public actf(Object o) {} }
