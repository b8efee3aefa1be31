package v;

/** Named by a registry. */
public class abou { public abou(Object o) {} }
