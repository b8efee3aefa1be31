package v;

/** Named by a registry. */
public class acfm { public acfm(Object o) {} }
