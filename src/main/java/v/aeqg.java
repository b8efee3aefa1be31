package v;

/** Named by a registry. */
public class aeqg { public aeqg(Object o) {} }
