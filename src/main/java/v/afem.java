package v;

/** Named by a registry. */
public class afem { public afem(Object o) {} }
