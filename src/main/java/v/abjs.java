package v;

/** Named by a registry. */
public class abjs { public abjs(Object o) {} }
