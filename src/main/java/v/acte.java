package v;

/** Named by a registry. */
public class acte { public acte(Object o) {} }
