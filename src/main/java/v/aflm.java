package v;

/** Named by a registry. */
public class aflm { public aflm(Object o) {} }
