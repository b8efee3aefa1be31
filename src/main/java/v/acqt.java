package v;

/** Named by a registry. */
public class acqt { public acqt(Object o) {} }
