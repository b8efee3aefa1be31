package v;

/** Named by a registry. */
public class absu { public absu(Object o) {} }
