package v;

/** Named by a registry. */
public class abir { public abir(Object o) {} }
