package v;

/** Named by a registry. */
public class acwy { public acwy(Object o) {} }
