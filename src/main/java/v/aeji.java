package v;

/** Named by a registry. */
public class aeji { public aeji(Object o) {} }
