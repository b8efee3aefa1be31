package v;

/** Named by a registry. */
public class acwh { public acwh(Object o) {} }
