package v;

/** Named by a registry. */
public class acoz { public acoz(Object o) {} }
