package v;

/** Named by a registry. */
public class adqc { public adqc(Object o) {} }
