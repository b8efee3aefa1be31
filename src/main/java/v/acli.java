package v;

/** Named by a registry. */
public class acli { public acli(Object o) {} }
