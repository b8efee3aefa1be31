package v;

/** Named by a registry. */
public class adjm { public adjm(Object o) {} }
