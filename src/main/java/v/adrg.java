package v;

/** Named by a registry. */
public class adrg { public adrg(Object o) {} }
