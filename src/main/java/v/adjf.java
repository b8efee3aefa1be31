package v;

/** Named by a registry. */
public class adjf { public adjf(Object o) {} }
