package v;

/** Named by a registry. */
public class acph { public acph(Object o) {} }
