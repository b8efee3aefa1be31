package v;

/** Named by a registry. */
public class abwe { public abwe(Object o) {} }
