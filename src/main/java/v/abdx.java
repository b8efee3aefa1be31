package v;

/** Named by a registry. */
public class abdx { public abdx(Object o) {} }
