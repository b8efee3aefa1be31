package v;

/** Named by a registry. */
public class abmx { public abmx(Object o) {} }
