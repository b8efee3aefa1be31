package v;

/** Named by a registry. */
public class acwp { public acwp(Object o) {} }
