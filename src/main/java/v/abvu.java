package v;

/** Named by a registry. */
public class abvu { public abvu(Object o) {} }
