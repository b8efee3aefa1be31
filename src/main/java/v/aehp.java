package v;

/** Named by a registry. */
public class aehp { public aehp(Object o) {} }
