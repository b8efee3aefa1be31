package v;

/** Named by a registry. */
public class aclu { public aclu(Object o) {} }
