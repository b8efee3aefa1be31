package v;

/** Named by a registry. */
public class aedh { public aedh(Object o) {} }
