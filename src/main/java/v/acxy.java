package v;

/** Named by a registry. */
public class acxy { public acxy(Object o) {} }
