package v;

/** Named by a registry. */
public class adez { public adez(Object o) {} }
