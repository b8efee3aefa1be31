package v;

/** Named by a registry. */
public class achi { public achi(Object o) {} }
