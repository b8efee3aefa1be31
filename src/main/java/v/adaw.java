package v;

/** Named by a registry. */
public class adaw { public adaw(Object o) {} }
