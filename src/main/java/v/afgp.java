package v;

/** Named by a registry. */
public class afgp { public afgp(Object o) {} }
