package v;

/** Named by a registry. */
public class aclm { public aclm(Object o) {} }
