package v;

/** Named by a registry. */
public class affj { public affj(Object o) {} }
