package v;

/** Named by a registry. */
public class acbj { public acbj(Object o) {} }
