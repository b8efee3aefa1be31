package v;

/** Named by a registry. */
public class aehg { public aehg(Object o) {} }
