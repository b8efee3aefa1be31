package v;

/** Named by a registry. */
public class adop { public adop(Object o) {} }
