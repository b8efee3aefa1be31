package v;

/** Named by a registry. */
public class acuw { public acuw(Object o) {} }
