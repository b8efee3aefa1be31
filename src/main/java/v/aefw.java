package v;

/** Named by a registry. */
public class aefw { public aefw(Object o) {} }
