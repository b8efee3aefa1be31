package v;

/** Named by a registry. */
public class abns { public abns(Object o) {} }
