package v;

/** Named by a registry. */
public class adkf { public adkf(Object o) {} }
