package v;

/** Named by a registry. */
public class abuw { public abuw(Object o) {} }
