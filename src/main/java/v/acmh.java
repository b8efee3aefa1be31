package v;

/** Named by a registry. */
public class acmh { public acmh(Object o) {} }
