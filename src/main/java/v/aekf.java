package v;

/** Named by a registry. */
public class aekf { public aekf(Object o) {} }
