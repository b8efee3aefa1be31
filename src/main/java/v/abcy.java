package v;

/** Named by a registry. */
public class abcy { public abcy(Object o) {} }
