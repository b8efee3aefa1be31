package v;

/** Named by a registry. */
public class acbp { public acbp(Object o) {} }
