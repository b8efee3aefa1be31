package v;

/** Named by a registry. */
public class acik { public acik(Object o) {} }
