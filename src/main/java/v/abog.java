package v;

/** Named by a registry. */
public class abog { public abog(Object o) {} }
