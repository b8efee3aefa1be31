package v;

/** Named by a registry. */
public class acqz { public acqz(Object o) {} }
