package v;

/** Named by a registry. */
public class acsy { public acsy(Object o) {} }
