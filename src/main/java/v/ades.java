package v;

/** Named by a registry. */
public class ades { public ades(Object o) {} }
