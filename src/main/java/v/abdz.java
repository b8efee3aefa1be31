package v;

/** Named by a registry. */
public class abdz { public abdz(Object o) {} }
