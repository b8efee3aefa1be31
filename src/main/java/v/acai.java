package v;

/** Named by a registry. */
public class acai { public acai(Object o) {} }
