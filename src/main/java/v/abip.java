package v;

/** Named by a registry. */
public class abip { public abip(Object o) {} }
