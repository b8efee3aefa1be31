package v;

/** Named by a registry. */
public class abok { public abok(Object o) {} }
