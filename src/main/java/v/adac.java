package v;

/** Named by a registry. */
public class adac { public adac(Object o) {} }
