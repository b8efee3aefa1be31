package v;

/** Named by a registry. */
public class acda { public acda(Object o) {} }
