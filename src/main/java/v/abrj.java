package v;

/** Named by a registry. */
public class abrj { public abrj(Object o) {} }
