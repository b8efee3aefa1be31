package v;

/** Named by a registry. */
public class aera { public aera(Object o) {} }
