package v;

/** Named by a registry. */
public class acyd { public acyd(Object o) {} }
