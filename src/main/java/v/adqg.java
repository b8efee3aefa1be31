package v;

/** Named by a registry. */
public class adqg { public adqg(Object o) {} }
