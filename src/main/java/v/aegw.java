package v;

/** Named by a registry. */
public class aegw { public aegw(Object o) {} }
