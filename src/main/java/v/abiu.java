package v;

/** Named by a registry. */
public class abiu { public abiu(Object o) {} }
