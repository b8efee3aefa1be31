package v;

/** Named by a registry. */
public class abfz { public abfz(Object o) {} }
