package v;

/** Named by a registry. */
public class abpf { public abpf(Object o) {} }
