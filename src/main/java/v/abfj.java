package v;

/** Named by a registry. */
public class abfj { public abfj(Object o) {} }
