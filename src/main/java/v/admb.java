package v;

/** Named by a registry. */
public class admb { public admb(Object o) {} }
