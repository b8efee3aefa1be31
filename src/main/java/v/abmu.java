package v;

/** Named by a registry. */
public class abmu { public abmu(Object o) {} }
