package v;

/** Named by a registry. */
public class abdh { public abdh(Object o) {} }
