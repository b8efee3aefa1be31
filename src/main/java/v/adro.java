package v;

/** Named by a registry. */
public class adro { public adro(Object o) {} }
