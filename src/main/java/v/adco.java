package v;

/** Named by a registry. */
public class adco { public adco(Object o) {} }
