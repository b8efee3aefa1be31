package v;

/** Named by a registry. */
public class aegm { public aegm(Object o) {} }
