package v;

/** Named by a registry. */
public class acnr { public acnr(Object o) {} }
