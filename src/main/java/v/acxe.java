package v;

/** Named by a registry. */
public class acxe { public acxe(Object o) {} }
