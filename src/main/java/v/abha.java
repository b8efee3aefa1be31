package v;

/** Named by a registry. */
public class abha { public abha(Object o) {} }
