package v;

/** Named by a registry. */
public class abib { public abib(Object o) {} }
