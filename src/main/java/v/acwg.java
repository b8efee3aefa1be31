package v;

/** Named by a registry. */
public class acwg { public acwg(Object o) {} }
