package v;

/** Named by a registry. */
public class aedv { public aedv(Object o) {} }
