package v;

/** Named by a registry. */
public class abyn { public abyn(Object o) {} }
