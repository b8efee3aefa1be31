package v;

/** Named by a registry. */
public class ably { public ably(Object o) {} }
