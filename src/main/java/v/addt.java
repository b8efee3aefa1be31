package v;

/** Named by a registry. */
public class addt { public addt(Object o) {} }
