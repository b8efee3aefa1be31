package v;

/** Named by a registry. */
public class adbu { public adbu(Object o) {} }
