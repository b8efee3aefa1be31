package v;

/** Named by a registry. */
public class aezp { public aezp(Object o) {} }
