package v;

/** Named by a registry. */
public class aexf { public aexf(Object o) {} }
