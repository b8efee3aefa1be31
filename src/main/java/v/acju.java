package v;

/** Named by a registry. */
public class acju { public acju(Object o) {} }
