package v;

/** Named by a registry. */
public class abqs { public abqs(Object o) {} }
