package v;

/** Named by a registry. */
public class abuf { public abuf(Object o) {} }
