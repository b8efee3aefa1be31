package v;

/** Named by a registry. */
public class acqo { public acqo(Object o) {} }
