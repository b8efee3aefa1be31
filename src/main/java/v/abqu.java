package v;

/** Named by a registry. */
public class abqu { public abqu(Object o) {} }
