package v;

/** Named by a registry. */
public class acec { public acec(Object o) {} }
