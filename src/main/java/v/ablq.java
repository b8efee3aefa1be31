package v;

/** Named by a registry. */
public class ablq { public ablq(Object o) {} }
