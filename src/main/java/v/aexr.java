package v;

/** Named by a registry. */
public class aexr { public aexr(Object o) {} }
