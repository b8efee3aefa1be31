package v;

/** Named by a registry. */
public class acxh { public acxh(Object o) {} }
