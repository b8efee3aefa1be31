package v;

/** Named by a registry. */
public class acwr { public acwr(Object o) {} }
