package v;

/** Named by a registry. */
public class acdy { public acdy(Object o) {} }
