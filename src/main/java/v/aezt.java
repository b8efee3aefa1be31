package v;

/** Named by a registry. */
public class aezt { public aezt(Object o) {} }
