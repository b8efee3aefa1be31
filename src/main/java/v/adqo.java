package v;

/** Named by a registry. */
public class adqo { public adqo(Object o) {} }
