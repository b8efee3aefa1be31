package v;

/** Named by a registry. */
public class abeg { public abeg(Object o) {} }
