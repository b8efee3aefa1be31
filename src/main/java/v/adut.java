package v;

/** Named by a registry. */
public class adut { public adut(Object o) {} }
