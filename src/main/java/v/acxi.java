package v;

/** Named by a registry. */
public class acxi { public acxi(Object o) {} }
