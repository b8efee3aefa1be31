package v;

/** Named by a registry. */
public class adrw { public adrw(Object o) {} }
