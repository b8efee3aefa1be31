package v;

/** Named by a registry. */
public class acov { public acov(Object o) {} }
