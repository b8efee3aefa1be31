package v;

/** Named by a registry. */
public class adua { public adua(Object o) {} }
