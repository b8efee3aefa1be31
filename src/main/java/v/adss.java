package v;

/** Named by a registry. */
public class adss { public adss(Object o) {} }
