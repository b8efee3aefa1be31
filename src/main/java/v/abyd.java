package v;

/** Named by a registry. */
public class abyd { public abyd(Object o) {} }
