package v;

/** Named by a registry. */
public class afhf { public afhf(Object o) {} }
