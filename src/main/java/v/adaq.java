package v;

/** Named by a registry. */
public class adaq { public adaq(Object o) {} }
