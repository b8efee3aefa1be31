package v;

/** Named by a registry. */
public class abue { public abue(Object o) {} }
