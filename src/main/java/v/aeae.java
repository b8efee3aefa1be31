package v;

/** Named by a registry. */
public class aeae { public aeae(Object o) {} }
