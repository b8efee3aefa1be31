package v;

/** Named by a registry. */
public class abpb { public abpb(Object o) {} }
