package v;

/** Named by a registry. */
public class acbn { public acbn(Object o) {} }
