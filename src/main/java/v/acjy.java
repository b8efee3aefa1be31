package v;

/** Named by a registry. */
public class acjy { public acjy(Object o) {} }
