package v;

/** Named by a registry. */
public class abkt { public abkt(Object o) {} }
