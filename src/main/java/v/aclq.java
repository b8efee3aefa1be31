package v;

/** Named by a registry. */
public class aclq { public aclq(Object o) {} }
