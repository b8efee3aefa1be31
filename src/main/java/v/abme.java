package v;

/** Named by a registry. */
public class abme { public abme(Object o) {} }
