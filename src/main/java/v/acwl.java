package v;

/** Named by a registry. */
public class acwl { public acwl(Object o) {} }
