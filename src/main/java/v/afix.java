package v;

/** Named by a registry. */
public class afix { public afix(Object o) {} }
