package v;

/** Named by a registry. */
public class actd { public actd(Object o) {} }
