package v;

/** Named by a registry. */
public class abnk { public abnk(Object o) {} }
