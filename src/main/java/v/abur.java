package v;

/** Named by a registry. */
public class abur { public abur(Object o) {} }
