package v;

/** Named by a registry. */
public class abso { public abso(Object o) {} }
