package v;

/** Named by a registry. */
public class aeqk { public aeqk(Object o) {} }
