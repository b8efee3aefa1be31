package v;

/** Named by a registry. */
public class aevy { public aevy(Object o) {} }
