package v;

/** Named by a registry. */
public class abxg { public abxg(Object o) {} }
