package v;

/** Named by a registry. */
public class adod { public adod(Object o) {} }
