package v;

/** Named by a registry. */
public class acbt { public acbt(Object o) {} }
