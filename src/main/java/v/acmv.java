package v;

/** Named by a registry. */
public class acmv { public acmv(Object o) {} }
