package v;

/** Named by a registry. */
public class adle { public adle(Object o) {} }
