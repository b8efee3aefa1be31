package v;

/** Named by a registry. */
public class ablr { public ablr(Object o) {} }
