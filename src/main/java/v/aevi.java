package v;

/** Named by a registry. */
public class aevi { public aevi(Object o) {} }
