package v;

/** Named by a registry. */
public class abuz { public abuz(Object o) {} }
