package v;

/** Named by a registry. */
public class adjx { public adjx(Object o) {} }
