package v;

/** Named by a registry. */
public class admc { public admc(Object o) {} }
