package v;

/** Named by a registry. */
public class abek { public abek(Object o) {} }
