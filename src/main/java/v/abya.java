package v;

/** Named by a registry. */
public class abya { public abya(Object o) {} }
