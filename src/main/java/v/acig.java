package v;

/** Named by a registry. */
public class acig { public acig(Object o) {} }
