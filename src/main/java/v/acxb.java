package v;

/** Named by a registry. */
public class acxb { public acxb(Object o) {} }
