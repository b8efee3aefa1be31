package v;

/** Named by a registry. */
public class adra { public adra(Object o) {} }
