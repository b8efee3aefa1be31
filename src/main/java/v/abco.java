package v;

/** Named by a registry. */
public class abco { public abco(Object o) {} }
