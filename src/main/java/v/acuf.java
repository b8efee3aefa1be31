package v;

/** Named by a registry. */
public class acuf { public acuf(Object o) {} }
