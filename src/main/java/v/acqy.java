package v;

/** Named by a registry. */
public class acqy { public acqy(Object o) {} }
