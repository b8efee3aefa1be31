package v;

/** Named by a registry. */
public class adud { public adud(Object o) {} }
