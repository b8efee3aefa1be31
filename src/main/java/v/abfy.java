package v;

/** Named by a registry. */
public class abfy { public abfy(Object o) {} }
