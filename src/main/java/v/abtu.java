package v;

/** Named by a registry. */
public class abtu { public abtu(Object o) {} }
