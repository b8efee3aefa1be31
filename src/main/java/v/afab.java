package v;

/** Named by a registry. */
public class afab { public afab(Object o) {} }
