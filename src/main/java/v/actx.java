package v;

/** Named by a registry. */
public class actx { public actx(Object o) {} }
