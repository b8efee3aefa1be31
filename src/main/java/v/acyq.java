package v;

/** Named by a registry. */
public class acyq { public acyq(Object o) {} }
