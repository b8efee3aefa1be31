package v;

/** Named by a registry. */
public class adku { public adku(Object o) {} }
