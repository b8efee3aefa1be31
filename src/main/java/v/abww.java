package v;

/** Named by a registry. */
public class abww { public abww(Object o) {} }
