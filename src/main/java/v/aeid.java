package v;

/** Named by a registry. */
public class aeid { public aeid(Object o) {} }
