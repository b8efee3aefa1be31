package v;

/** Named by a registry. */
public class abxb { public abxb(Object o) {} }
