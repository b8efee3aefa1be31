package v;

/** Named by a registry. */
public class abdk { public abdk(Object o) {} }
