package v;

/** Named by a registry. */
public class acxu { public acxu(Object o) {} }
