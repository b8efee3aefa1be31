package v;

/** Named by a registry. */
public class aduc { public aduc(Object o) {} }
