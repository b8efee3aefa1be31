package v;

/** Named by a registry. */
public class acyw { public acyw(Object o) {} }
