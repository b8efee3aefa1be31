package v;

/** Named by a registry. */
public class abex { public abex(Object o) {} }
