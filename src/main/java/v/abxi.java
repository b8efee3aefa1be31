package v;

/** Named by a registry. */
public class abxi { public abxi(Object o) {} }
