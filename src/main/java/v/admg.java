package v;

/** Named by a registry. */
public class admg { public admg(Object o) {} }
