package v;

/** Named by a registry. */
public class acfa { public acfa(Object o) {} }
