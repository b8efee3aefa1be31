package v;

/** Named by a registry. */
public class adgg { public adgg(Object o) {} }
