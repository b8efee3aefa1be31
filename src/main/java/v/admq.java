package v;

/** Named by a registry. */
public class admq { public admq(Object o) {} }
