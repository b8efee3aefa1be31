package v;

/** Named by a registry. */
public class abhn { public abhn(Object o) {} }
