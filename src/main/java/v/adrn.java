package v;

/** Named by a registry. */
public class adrn { public adrn(Object o) {} }
