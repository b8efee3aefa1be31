package v;

/** Named by a registry. */
public class adpf { public adpf(Object o) {} }
