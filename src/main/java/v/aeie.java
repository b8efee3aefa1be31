package v;

/** Named by a registry. */
public class aeie { public aeie(Object o) {} }
