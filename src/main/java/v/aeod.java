package v;

/** Named by a registry. */
public class aeod { public aeod(Object o) {} }
