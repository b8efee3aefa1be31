package v;

/** Named by a registry. */
public class abgu { public abgu(Object o) {} }
