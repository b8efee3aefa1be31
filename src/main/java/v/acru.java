package v;

/** Named by a registry. */
public class acru { public acru(Object o) {} }
