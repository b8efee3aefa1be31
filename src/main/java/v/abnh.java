package v;

/** Named by a registry. */
public class abnh { public abnh(Object o) {} }
