package v;

/** Named by a registry. */
public class actz { public actz(Object o) {} }
