package v;

/** Named by a registry. */
public class acis { public acis(Object o) {} }
