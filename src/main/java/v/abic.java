package v;

/** Named by a registry. */
public class abic { public abic(Object o) {} }
