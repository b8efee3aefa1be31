package v;

/** Named by a registry. */
public class adzg { public adzg(Object o) {} }
