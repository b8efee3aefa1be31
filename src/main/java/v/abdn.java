package v;

/** Named by a registry. */
public class abdn { public abdn(Object o) {} }
