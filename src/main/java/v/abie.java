package v;

/** Named by a registry. */
public class abie { public abie(Object o) {} }
