package v;

/** Named by a registry. */
public class abuh { public abuh(Object o) {} }
