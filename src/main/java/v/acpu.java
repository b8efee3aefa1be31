package v;

/** Named by a registry. */
public class acpu { public acpu(Object o) {} }
