package v;

/** Named by a registry. */
public class acxq { public acxq(Object o) {} }
