package v;

/** Named by a registry. */
public class aehk { public aehk(Object o) {} }
