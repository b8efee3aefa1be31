package v;

/** Named by a registry. */
public class abwc { public abwc(Object o) {} }
