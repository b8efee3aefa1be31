package v;

/** Named by a registry. */
public class adxi { public adxi(Object o) {} }
