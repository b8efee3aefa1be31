package v;

/** Named by a registry. */
public class aeqb { public aeqb(Object o) {} }
