package v;

/** Named by a registry. */
public class acmr { public acmr(Object o) {} }
