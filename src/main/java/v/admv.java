package v;

/** Named by a registry. */
public class admv { public admv(Object o) {} }
