package v;

/** Named by a registry. */
public class acfe { public acfe(Object o) {} }
