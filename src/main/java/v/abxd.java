package v;

/** Named by a registry. */
public class abxd { public abxd(Object o) {} }
