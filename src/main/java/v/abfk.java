package v;

/** Named by a registry. */
public class abfk { public abfk(Object o) {} }
