package v;

/** Named by a registry. */
public class acvb { public acvb(Object o) {} }
