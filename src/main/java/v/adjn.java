package v;

/** Named by a registry. */
public class adjn { public adjn(Object o) {} }
