package v;

/** Named by a registry. */
public class ablx { public ablx(Object o) {} }
