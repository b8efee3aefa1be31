package v;

/** Named by a registry. */
public class adym { public adym(Object o) {} }
