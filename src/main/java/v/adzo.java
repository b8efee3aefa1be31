package v;

/** Named by a registry. */
public class adzo { public adzo(Object o) {} }
