package v;

/** Named by a registry. */
public class acvu { public acvu(Object o) {} }
