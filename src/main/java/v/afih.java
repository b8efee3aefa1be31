package v;

/** Named by a registry. */
public class afih { public afih(Object o) {} }
