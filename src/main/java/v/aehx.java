package v;

/** Named by a registry. */
public class aehx { public aehx(Object o) {} }
