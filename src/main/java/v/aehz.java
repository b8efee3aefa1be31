package v;

/** Named by a registry. */
public class aehz { public aehz(Object o) {} }
