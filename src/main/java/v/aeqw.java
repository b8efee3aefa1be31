package v;

/** Named by a registry. */
public class aeqw { public aeqw(Object o) {} }
