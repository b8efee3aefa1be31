package v;

/** Named by a registry. */
public class adas { public adas(Object o) {} }
