package v;

/** Named by a registry. */
public class abrl { public abrl(Object o) {} }
