package v;

/** Named by a registry. */
public class adln { public adln(Object o) {} }
