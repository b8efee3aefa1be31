package v;

/** Named by a registry. */
public class adhr { public adhr(Object o) {} }
