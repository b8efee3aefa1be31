package v;

/** Named by a registry. */
public class acyv { public acyv(Object o) {} }
