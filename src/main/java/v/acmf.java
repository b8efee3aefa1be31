package v;

/** Named by a registry. */
public class acmf { public acmf(Object o) {} }
