package v;

/** Named by a registry. */
public class adrh { public adrh(Object o) {} }
