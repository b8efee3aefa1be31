package v;

/** Named by a registry. */
public class adqk { public adqk(Object o) {} }
