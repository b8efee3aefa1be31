package v;

/** Named by a registry. */
public class abhr { public abhr(Object o) {} }
