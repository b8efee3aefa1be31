package v;

/** Named by a registry. */
public class afhv { public afhv(Object o) {} }
