package v;

/** Named by a registry. */
public class acxg { public acxg(Object o) {} }
