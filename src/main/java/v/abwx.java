package v;

/** Named by a registry. */
public class abwx { public abwx(Object o) {} }
