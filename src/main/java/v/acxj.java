package v;

/** Named by a registry. */
public class acxj { public acxj(Object o) {} }
