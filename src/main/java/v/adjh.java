package v;

/** Named by a registry. */
public class adjh { public adjh(Object o) {} }
