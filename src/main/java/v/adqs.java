package v;

/** Named by a registry. */
public class adqs { public adqs(Object o) {} }
