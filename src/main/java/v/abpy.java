package v;

/** Named by a registry. */
public class abpy { public abpy(Object o) {} }
