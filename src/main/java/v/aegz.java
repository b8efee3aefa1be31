package v;

/** Named by a registry. */
public class aegz { public aegz(Object o) {} }
