package v;

/** Named by a registry. */
public class acxd { public acxd(Object o) {} }
