package v;

/** Named by a registry. */
public class aeex { public aeex(Object o) {} }
