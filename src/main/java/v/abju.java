package v;

/** Named by a registry. */
public class abju { public abju(Object o) {} }
