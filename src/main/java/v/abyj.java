package v;

/** Named by a registry. */
public class abyj { public abyj(Object o) {} }
