package v;

/** Named by a registry. */
public class adky { public adky(Object o) {} }
