package v;

/** Named by a registry. */
public class absl { public absl(Object o) {} }
