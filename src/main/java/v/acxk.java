package v;

/** Named by a registry. */
public class acxk { public acxk(Object o) {} }
