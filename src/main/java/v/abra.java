package v;

/** Named by a registry. */
public class abra { public abra(Object o) {} }
