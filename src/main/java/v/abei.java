package v;

/** Named by a registry. */
public class abei { public abei(Object o) {} }
