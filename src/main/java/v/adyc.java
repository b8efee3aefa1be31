package v;

/** Named by a registry. */
public class adyc { public adyc(Object o) {} }
