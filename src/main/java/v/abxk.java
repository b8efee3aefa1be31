package v;

/** Named by a registry. */
public class abxk { public abxk(Object o) {} }
