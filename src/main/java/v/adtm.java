package v;

/** Named by a registry. */
public class adtm { public adtm(Object o) {} }
