package v;

/** Named by a registry. */
public class actk { public actk(Object o) {} }
