package v;

/** Named by a registry. */
public class aelj { public aelj(Object o) {} }
