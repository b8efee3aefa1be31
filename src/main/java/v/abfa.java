package v;

/** Named by a registry. */
public class abfa { public abfa(Object o) {} }
