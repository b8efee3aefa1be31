package v;

/** Named by a registry. */
public class adsk { public adsk(Object o) {} }
