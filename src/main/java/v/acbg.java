package v;

/** Named by a registry. */
public class acbg { public acbg(Object o) {} }
