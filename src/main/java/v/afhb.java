package v;

/** Named by a registry. */
public class afhb { public afhb(Object o) {} }
