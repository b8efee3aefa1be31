package v;

/** Named by a registry. */
public class afip { public afip(Object o) {} }
