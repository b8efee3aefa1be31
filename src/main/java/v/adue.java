package v;

/** Named by a registry. */
public class adue { public adue(Object o) {} }
