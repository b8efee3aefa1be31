package v;

/** Named by a registry. */
public class aeee { public aeee(Object o) {} }
