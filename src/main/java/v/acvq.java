package v;

/** Named by a registry. */
public class acvq { public acvq(Object o) {} }
