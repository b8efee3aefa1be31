package v;

/** Named by a registry. */
public class advt { public advt(Object o) {} }
