package v;

/** Named by a registry. */
public class acus { public acus(Object o) {} }
