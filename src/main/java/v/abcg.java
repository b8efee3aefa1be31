package v;

/** Named by a registry. */
public class abcg { public abcg(Object o) {} }
