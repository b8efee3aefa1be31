package v;

/** Named by a registry. */
public class acwf { public acwf(Object o) {} }
