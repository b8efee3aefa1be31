package v;

/** Named by a registry. */
public class abxv { public abxv(Object o) {} }
