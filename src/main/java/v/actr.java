package v;

/** Named by a registry. */
public class actr { public actr(Object o) {} }
