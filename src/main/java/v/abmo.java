package v;

/** Named by a registry. */
public class abmo { public abmo(Object o) {} }
