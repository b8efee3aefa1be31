package v;

/** Named by a registry. */
public class acbu { public acbu(Object o) {} }
