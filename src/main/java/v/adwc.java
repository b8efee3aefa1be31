package v;

/** Named by a registry. */
public class adwc { public adwc(Object o) {} }
