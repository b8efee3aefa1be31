package v;

/** Named by a registry. */
public class adrf { public adrf(Object o) {} }
