package v;

/** Named by a registry. */
public class adnr { public adnr(Object o) {} }
