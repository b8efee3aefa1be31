package v;

/** Named by a registry. */
public class adkc { public adkc(Object o) {} }
