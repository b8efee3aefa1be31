package v;

/** Named by a registry. */
public class ablh { public ablh(Object o) {} }
