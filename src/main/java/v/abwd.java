package v;

/** Named by a registry. */
public class abwd { public abwd(Object o) {} }
