package v;

/** Named by a registry. */
public class aeci { public aeci(Object o) {} }
