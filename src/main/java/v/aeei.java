package v;

/** Named by a registry. */
public class aeei { public aeei(Object o) {} }
