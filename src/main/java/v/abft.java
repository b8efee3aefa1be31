package v;

/** Named by a registry. */
public class abft { public abft(Object o) {} }
