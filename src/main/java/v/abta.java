package v;

/** Named by a registry. */
public class abta { public abta(Object o) {} }
