package v;

/** Named by a registry. */
public class abvv { public abvv(Object o) {} }
