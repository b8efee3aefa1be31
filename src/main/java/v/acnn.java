package v;

/** Named by a registry. */
public class acnn { public acnn(Object o) {} }
