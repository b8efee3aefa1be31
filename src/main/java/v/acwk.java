package v;

/** Named by a registry. */
public class acwk { public acwk(Object o) {} }
