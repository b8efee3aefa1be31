package v;

/** Named by a registry. */
public class aecp { public aecp(Object o) {} }
