package v;

/** Named by a registry. */
public class adnd { public adnd(Object o) {} }
