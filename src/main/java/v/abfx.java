package v;

/** Named by a registry. */
public class abfx { public abfx(Object o) {} }
