package v;

/** Named by a registry. */
public class aceo { public aceo(Object o) {} }
