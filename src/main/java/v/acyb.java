package v;

/** Named by a registry. */
public class acyb { public acyb(Object o) {} }
