package v;

/** Named by a registry. */
public class aesc { public aesc(Object o) {} }
