package v;

/** Named by a registry. */
public class acoi { public acoi(Object o) {} }
