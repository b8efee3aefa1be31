package v;

/** Named by a registry. */
public class acxw { public acxw(Object o) {} }
