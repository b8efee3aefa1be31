package v;

/** Named by a registry. */
public class abob { public abob(Object o) {} }
