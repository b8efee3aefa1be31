package v;

/** Named by a registry. */
public class abke { public abke(Object o) {} }
