package v;

/** Named by a registry. */
public class adnm { public adnm(Object o) {} }
