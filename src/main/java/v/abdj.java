package v;

/** Named by a registry. */
public class abdj { public abdj(Object o) {} }
