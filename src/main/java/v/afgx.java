package v;

/** Named by a registry. */
public class afgx { public afgx(Object o) {} }
