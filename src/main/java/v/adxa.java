package v;

/** Named by a registry. */
public class adxa { public adxa(Object o) {} }
