package v;

/** Named by a registry. */
public class afde { public afde(Object o) {} }
