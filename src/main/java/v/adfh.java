package v;

/** Named by a registry. */
public class adfh { public adfh(Object o) {} }
