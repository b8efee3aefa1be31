package v;

/** Named by a registry. */
public class afhj { public afhj(Object o) {} }
