package v;

/** Named by a registry. */
public class abis { public abis(Object o) {} }
