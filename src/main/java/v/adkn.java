package v;

/** Named by a registry. */
public class adkn { public adkn(Object o) {} }
