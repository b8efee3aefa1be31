package v;

/** Named by a registry. */
public class acty { public acty(Object o) {} }
