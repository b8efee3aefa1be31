package v;

/** Named by a registry. */
public class aedx { public aedx(Object o) {} }
