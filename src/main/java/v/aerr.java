package v;

/** Named by a registry. */
public class aerr { public aerr(Object o) {} }
