package v;

/** Named by a registry. */
public class acyx { public acyx(Object o) {} }
