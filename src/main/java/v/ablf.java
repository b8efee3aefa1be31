package v;

/** Named by a registry. */
public class ablf { public ablf(Object o) {} }
