package v;

/** Named by a registry. */
public class abtz { public abtz(Object o) {} }
