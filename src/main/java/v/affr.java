package v;

/** Named by a registry. */
public class affr { public affr(Object o) {} }
