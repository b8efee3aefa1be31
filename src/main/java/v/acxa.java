package v;

/** Named by a registry. */
public class acxa { public acxa(Object o) {} }
