package v;

/** Named by a registry. */
public class adhh { public adhh(Object o) {} }
