package v;

/** Named by a registry. */
public class abch { public abch(Object o) {} }
