package v;

/** Named by a registry. */
public class acdq { public acdq(Object o) {} }
