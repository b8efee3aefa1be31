package v;

/** Named by a registry. */
public class aedl { public aedl(Object o) {} }
