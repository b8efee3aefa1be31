package v;

/** Named by a registry. */
public class abnu { public abnu(Object o) {} }
