package v;

/** Named by a registry. */
public class acna { public acna(Object o) {} }
