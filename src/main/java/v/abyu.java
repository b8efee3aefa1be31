package v;

/** Named by a registry. */
public class abyu { public abyu(Object o) {} }
