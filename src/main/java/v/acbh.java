package v;

/** Named by a registry. */
public class acbh { public acbh(Object o) {} }
