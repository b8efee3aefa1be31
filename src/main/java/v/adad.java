package v;

/** Named by a registry. */
public class adad { public adad(Object o) {} }
