package v;

/** Named by a registry. */
public class abpc { public abpc(Object o) {} }
