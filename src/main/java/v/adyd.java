package v;

/** Named by a registry. */
public class adyd { public adyd(Object o) {} }
