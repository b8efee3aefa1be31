package v;

/** Named by a registry. */
public class abpm { public abpm(Object o) {} }
