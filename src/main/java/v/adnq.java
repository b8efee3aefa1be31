package v;

/** Named by a registry. */
public class adnq { public adnq(Object o) {} }
