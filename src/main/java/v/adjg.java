package v;

/** Named by a registry. */
public class adjg { public adjg(Object o) {} }
