package v;

/** Named by a registry. */
public class abgt { public abgt(Object o) {} }
