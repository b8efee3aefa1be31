package v;

/** Named by a registry. */
public class aedw { public aedw(Object o) {} }
