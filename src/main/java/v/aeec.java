package v;

/** Named by a registry. */
public class aeec { public aeec(Object o) {} }
