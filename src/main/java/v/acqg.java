package v;

/** Named by a registry. */
public class acqg { public acqg(Object o) {} }
