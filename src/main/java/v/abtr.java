package v;

/** Named by a registry. */
public class abtr { public abtr(Object o) {} }
