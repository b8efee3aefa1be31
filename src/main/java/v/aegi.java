package v;

/** Named by a registry. */
public class aegi { public aegi(Object o) {} }
