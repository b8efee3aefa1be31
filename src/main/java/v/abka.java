package v;

/** Named by a registry. */
public class abka { public abka(Object o) {} }
