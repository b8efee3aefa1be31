package v;

/** Named by a registry. */
public class aecz { public aecz(Object o) {} }
