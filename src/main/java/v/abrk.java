package v;

/** Named by a registry. */
public class abrk { public abrk(Object o) {} }
