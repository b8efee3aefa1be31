package v;

/** Named by a registry. */
public class adgk { public adgk(Object o) {} }
