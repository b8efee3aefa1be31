package v;

/** Named by a registry. */
public class abwr { public abwr(Object o) {} }
