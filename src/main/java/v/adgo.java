package v;

/** Named by a registry. */
public class adgo { public adgo(Object o) {} }
