package v;

/** Named by a registry. */
public class adnp { public adnp(Object o) {} }
