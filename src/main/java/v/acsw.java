package v;

/** Named by a registry. */
public class acsw { public acsw(Object o) {} }
