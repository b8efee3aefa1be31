package v;

/** Named by a registry. */
public class advp { public advp(Object o) {} }
