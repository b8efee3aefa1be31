package v;

/** Named by a registry. */
public class acub { public acub(Object o) {} }
