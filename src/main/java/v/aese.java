package v;

/** Named by a registry. */
public class aese { public aese(Object o) {} }
