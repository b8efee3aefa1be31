package v;

/** Named by a registry. */
public class abki { public abki(Object o) {} }
