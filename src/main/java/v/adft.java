package v;

/** Named by a registry. */
public class adft { public adft(Object o) {} }
