package v;

/** Named by a registry. */
public class abcv { public abcv(Object o) {} }
