package v;

/** Named by a registry. */
public class acsz { public acsz(Object o) {} }
