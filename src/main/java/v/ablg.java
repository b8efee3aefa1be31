package v;

/** Named by a registry. */
public class ablg { public ablg(Object o) {} }
