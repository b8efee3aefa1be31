package v;

/** Named by a registry. */
public class addc { public addc(Object o) {} }
