package v;

/** Named by a registry. */
public class abqi { public abqi(Object o) {} }
