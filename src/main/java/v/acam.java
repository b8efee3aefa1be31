package v;

/** Named by a registry. */
public class acam { public acam(Object o) {} }
