package v;

/** Named by a registry. */
public class acwq { public acwq(Object o) {} }
