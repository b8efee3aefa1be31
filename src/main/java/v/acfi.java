package v;

/** Named by a registry. */
public class acfi { public acfi(Object o) {} }
