package v;

/** Named by a registry. */
public class actp { public actp(Object o) {} }
