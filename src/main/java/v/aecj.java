package v;

/** Named by a registry. */
public class aecj { public aecj(Object o) {} }
