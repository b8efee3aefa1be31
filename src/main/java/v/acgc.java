package v;

/** Named by a registry. */
public class acgc { public acgc(Object o) {} }
