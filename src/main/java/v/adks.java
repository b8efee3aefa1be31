package v;

/** Named by a registry. */
public class adks { public adks(Object o) {} }
