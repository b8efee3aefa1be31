package v;

/** Named by a registry. */
public class actm { public actm(Object o) {} }
