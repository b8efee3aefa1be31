package v;

/** Named by a registry. */
public class acla { public acla(Object o) {} }
