package v;

/** Named by a registry. */
public class aerx { public aerx(Object o) {} }
