package v;

/** Named by a registry. */
public class actl { public actl(Object o) {} }
