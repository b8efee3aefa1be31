package v;

/** Named by a registry. */
public class aepn { public aepn(Object o) {} }
