package v;

/** Named by a registry. */
public class acjm { public acjm(Object o) {} }
