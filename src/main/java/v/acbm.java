package v;

/** Named by a registry. */
public class acbm { public acbm(Object o) {} }
