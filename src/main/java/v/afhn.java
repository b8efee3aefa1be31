package v;

/** Named by a registry. */
public class afhn { public afhn(Object o) {} }
