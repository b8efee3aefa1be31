package v;

/** Named by a registry. */
public class actn { public actn(Object o) {} }
