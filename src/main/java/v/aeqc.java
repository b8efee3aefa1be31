package v;

/** Named by a registry. */
public class aeqc { public aeqc(Object o) {} }
