package v;

/** Named by a registry. */
public class abqp { public abqp(Object o) {} }
