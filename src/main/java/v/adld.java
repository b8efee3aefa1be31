package v;

/** Named by a registry. */
public class adld { public adld(Object o) {} }
