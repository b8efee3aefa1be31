package v;

/** Named by a registry. */
public class abpg { public abpg(Object o) {} }
