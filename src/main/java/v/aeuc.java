package v;

/** Named by a registry. */
public class aeuc { public aeuc(Object o) {} }
