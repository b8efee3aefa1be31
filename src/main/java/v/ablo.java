package v;

/** Named by a registry. */
public class ablo { public ablo(Object o) {} }
