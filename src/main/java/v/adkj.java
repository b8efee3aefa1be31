package v;

/** Named by a registry. */
public class adkj { public adkj(Object o) {} }
