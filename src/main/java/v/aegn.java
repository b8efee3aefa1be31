package v;

/** Named by a registry. */
public class aegn { public aegn(Object o) {} }
