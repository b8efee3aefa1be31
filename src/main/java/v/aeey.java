package v;

/** Named by a registry. */
public class aeey { public aeey(Object o) {} }
