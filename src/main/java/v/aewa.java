package v;

/** Named by a registry. */
public class aewa { public aewa(Object o) {} }
