package v;

/** Named by a registry. */
public class adpz { public adpz(Object o) {} }
