package v;

/** Named by a registry. */
public class addd { public addd(Object o) {} }
