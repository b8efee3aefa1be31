package v;

/** Named by a registry. */
public class acpt { public acpt(Object o) {} }
