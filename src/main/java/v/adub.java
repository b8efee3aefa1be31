package v;

/** Named by a registry. */
public class adub { public adub(Object o) {} }
