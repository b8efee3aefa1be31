package v;

/** Named by a registry. */
public class adwo { public adwo(Object o) {} }
