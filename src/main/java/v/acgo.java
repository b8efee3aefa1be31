package v;

/** Named by a registry. */
public class acgo { public acgo(Object o) {} }
