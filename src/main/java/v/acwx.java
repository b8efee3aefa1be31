package v;

/** Named by a registry. */
public class acwx { public acwx(Object o) {} }
