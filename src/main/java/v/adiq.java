package v;

/** Named by a registry. */
public class adiq { public adiq(Object o) {} }
