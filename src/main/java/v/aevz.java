package v;

/** Named by a registry. */
public class aevz { public aevz(Object o) {} }
