package v;

/** Named by a registry. */
public class abth { public abth(Object o) {} }
