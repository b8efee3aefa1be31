package v;

/** Named by a registry. */
public class admz { public admz(Object o) {} }
