package v;

/** Named by a registry. */
public class adlc { public adlc(Object o) {} }
