package v;

/** Named by a registry. */
public class adkt { public adkt(Object o) {} }
