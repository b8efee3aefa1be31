package v;

/** Named by a registry. */
public class acva { public acva(Object o) {} }
