package v;

/** Named by a registry. */
public class acqk { public acqk(Object o) {} }
