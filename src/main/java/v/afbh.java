package v;

/** Named by a registry. */
public class afbh { public afbh(Object o) {} }
