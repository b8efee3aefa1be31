package v;

/** Named by a registry. */
public class aeed { public aeed(Object o) {} }
