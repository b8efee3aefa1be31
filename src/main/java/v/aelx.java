package v;

/** Named by a registry. */
public class aelx { public aelx(Object o) {} }
