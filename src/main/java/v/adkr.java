package v;

/** Named by a registry. */
public class adkr { public adkr(Object o) {} }
