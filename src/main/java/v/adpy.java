package v;

/** Named by a registry. */
public class adpy { public adpy(Object o) {} }
