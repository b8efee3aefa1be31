package v;

/** Named by a registry. */
public class adxy { public adxy(Object o) {} }
