package v;

/** Named by a registry. */
public class aduz { public aduz(Object o) {} }
