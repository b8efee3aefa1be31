package v;

/** Named by a registry. */
public class adwg { public adwg(Object o) {} }
