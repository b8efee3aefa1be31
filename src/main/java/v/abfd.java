package v;

/** Named by a registry. */
public class abfd { public abfd(Object o) {} }
