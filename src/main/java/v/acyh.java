package v;

/** Named by a registry. */
public class acyh { public acyh(Object o) {} }
