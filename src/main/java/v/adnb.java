package v;

/** Named by a registry. */
public class adnb { public adnb(Object o) {} }
