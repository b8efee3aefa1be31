package v;

/** Named by a registry. */
public class absa { public absa(Object o) {} }
