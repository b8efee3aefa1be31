package v;

/** Named by a registry. */
public class abli { public abli(Object o) {} }
