package v;

/** Named by a registry. */
public class adjy { public adjy(Object o) {} }
