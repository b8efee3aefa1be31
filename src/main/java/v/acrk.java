package v;

/** Named by a registry. */
public class acrk { public acrk(Object o) {} }
