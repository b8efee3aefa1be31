package v;

/** Named by a registry. */
public class afhz { public afhz(Object o) {} }
