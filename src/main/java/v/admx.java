package v;

/** Named by a registry. */
public class admx { public admx(Object o) {} }
