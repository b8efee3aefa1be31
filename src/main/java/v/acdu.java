package v;

/** Named by a registry. */
public class acdu { public acdu(Object o) {} }
