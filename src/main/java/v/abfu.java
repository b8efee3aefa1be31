package v;

/** Named by a registry. */
public class abfu { public abfu(Object o) {} }
