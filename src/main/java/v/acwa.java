package v;

/** Named by a registry. */
public class acwa { public acwa(Object o) {} }
