package v;

/** Named by a registry. */
public class acxp { public acxp(Object o) {} }
