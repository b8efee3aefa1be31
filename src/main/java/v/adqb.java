package v;

/** Named by a registry. */
public class adqb { public adqb(Object o) {} }
