package v;

/** Named by a registry. */
public class abfv { public abfv(Object o) {} }
