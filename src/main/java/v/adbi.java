package v;

/** Named by a registry. */
public class adbi { public adbi(Object o) {} }
