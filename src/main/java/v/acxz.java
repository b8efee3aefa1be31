package v;

/** Named by a registry. */
public class acxz { public acxz(Object o) {} }
