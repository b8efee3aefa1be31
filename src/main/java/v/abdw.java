package v;

/** Named by a registry. */
public class abdw { public abdw(Object o) {} }
