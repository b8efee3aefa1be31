package v;

/** Named by a registry. */
public class adze { public adze(Object o) {} }
