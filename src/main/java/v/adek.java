package v;

/** Named by a registry. */
public class adek { public adek(Object o) {} }
