package v;

/** Named by a registry. */
public class adqw { public adqw(Object o) {} }
