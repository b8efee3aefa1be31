package v;

/** Named by a registry. */
public class acyu { public acyu(Object o) {} }
