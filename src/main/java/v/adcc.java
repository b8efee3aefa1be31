package v;

/** Named by a registry. */
public class adcc { public adcc(Object o) {} }
