package v;

/** Named by a registry. */
public class adfd { public adfd(Object o) {} }
