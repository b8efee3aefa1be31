package v;

/** Named by a registry. */
public class aerj { public aerj(Object o) {} }
