package v;

/** Named by a registry. */
public class aebd { public aebd(Object o) {} }
