package v;

/** Named by a registry. */
public class aerl { public aerl(Object o) {} }
