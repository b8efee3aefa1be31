package v;

/** Named by a registry. */
public class achq { public achq(Object o) {} }
