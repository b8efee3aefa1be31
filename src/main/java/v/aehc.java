package v;

/** Named by a registry. */
public class aehc { public aehc(Object o) {} }
