package v;

/** Named by a registry. */
public class adeb { public adeb(Object o) {} }
