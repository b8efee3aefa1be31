package v;

/** Named by a registry. */
public class abqn { public abqn(Object o) {} }
