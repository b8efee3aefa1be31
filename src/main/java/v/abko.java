package v;

/** Named by a registry. */
public class abko { public abko(Object o) {} }
