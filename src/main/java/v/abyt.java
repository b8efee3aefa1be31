package v;

/** Named by a registry. */
public class abyt { public abyt(Object o) {} }
