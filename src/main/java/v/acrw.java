package v;

/** Named by a registry. */
public class acrw { public acrw(Object o) {} }
