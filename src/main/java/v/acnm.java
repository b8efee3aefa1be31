package v;

/** Named by a registry. */
public class acnm { public acnm(Object o) {} }
