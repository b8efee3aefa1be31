package v;

/** Named by a registry. */
public class adtz { public adtz(Object o) {} }
