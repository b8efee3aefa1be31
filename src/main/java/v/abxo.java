package v;

/** Named by a registry. */
public class abxo { public abxo(Object o) {} }
