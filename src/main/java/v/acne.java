package v;

/** Named by a registry. */
public class acne { public acne(Object o) {} }
