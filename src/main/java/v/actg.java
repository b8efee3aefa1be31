package v;

/** Named by a registry. */
public class actg { public actg(Object o) {} }
