package v;

/** Named by a registry. */
public class abxe { public abxe(Object o) {} }
