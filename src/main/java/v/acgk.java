package v;

/** Named by a registry. */
public class acgk { public acgk(Object o) {} }
