package v;

/** Named by a registry. */
public class adcy { public adcy(Object o) {} }
