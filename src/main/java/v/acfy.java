package v;

/** Named by a registry. */
public class acfy { public acfy(Object o) {} }
