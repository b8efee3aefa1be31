package v;

/** Named by a registry. */
public class adpo { public adpo(Object o) {} }
