package v;

/** Named by a registry. */
public class afbl { public afbl(Object o) {} }
