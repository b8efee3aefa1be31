package v;

/** Named by a registry. */
public class abox { public abox(Object o) {} }
