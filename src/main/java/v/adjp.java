package v;

/** Named by a registry. */
public class adjp { public adjp(Object o) {} }
