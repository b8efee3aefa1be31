package v;

/** Named by a registry. */
public class acqc { public acqc(Object o) {} }
