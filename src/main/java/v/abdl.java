package v;

/** Named by a registry. */
public class abdl { public abdl(Object o) {} }
