package v;

/** Named by a registry. */
public class abol { public abol(Object o) {} }
