package v;

/** Named by a registry. */
public class adww { public adww(Object o) {} }
