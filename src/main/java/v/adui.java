package v;

/** Named by a registry. */
public class adui { public adui(Object o) {} }
