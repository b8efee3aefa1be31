package v;

/** Named by a registry. */
public class adkd { public adkd(Object o) {} }
