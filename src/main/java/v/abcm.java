package v;

/** Named by a registry. */
public class abcm { public abcm(Object o) {} }
