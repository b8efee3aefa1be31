package v;

/** Named by a registry. */
public class acxv { public acxv(Object o) {} }
