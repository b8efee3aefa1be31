package v;

/** Named by a registry. */
public class acek { public acek(Object o) {} }
