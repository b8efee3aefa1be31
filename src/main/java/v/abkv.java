package v;

/** Named by a registry. */
public class abkv { public abkv(Object o) {} }
