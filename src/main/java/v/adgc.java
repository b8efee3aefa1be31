package v;

/** Named by a registry. */
public class adgc { public adgc(Object o) {} }
