package v;

/** Named by a registry. */
public class abng { public abng(Object o) {} }
