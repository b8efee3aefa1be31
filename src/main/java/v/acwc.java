package v;

/** Named by a registry. */
public class acwc { public acwc(Object o) {} }
