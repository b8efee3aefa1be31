package v;

/** Named by a registry. */
public class adgb { public adgb(Object o) {} }
