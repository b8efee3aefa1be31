package v;

/** Named by a registry. */
public class acua { public acua(Object o) {} }
