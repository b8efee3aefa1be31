package v;

/** Named by a registry. */
public class abtn { public abtn(Object o) {} }
