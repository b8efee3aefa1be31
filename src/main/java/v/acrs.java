package v;

/** Named by a registry. */
public class acrs { public acrs(Object o) {} }
