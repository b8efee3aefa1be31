package v;

/** Named by a registry. */
public class abuv { public abuv(Object o) {} }
