package v;

/** Named by a registry. */
public class acbo { public acbo(Object o) {} }
