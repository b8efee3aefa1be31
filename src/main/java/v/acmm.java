package v;

/** Named by a registry. */
public class acmm { public acmm(Object o) {} }
