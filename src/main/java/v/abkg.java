package v;

/** Named by a registry. */
public class abkg { public abkg(Object o) {} }
