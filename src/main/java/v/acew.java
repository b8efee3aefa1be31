package v;

/** Named by a registry. */
public class acew { public acew(Object o) {} }
