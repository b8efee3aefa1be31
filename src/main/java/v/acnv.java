package v;

/** Named by a registry. */
public class acnv { public acnv(Object o) {} }
