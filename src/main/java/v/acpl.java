package v;

/** Named by a registry. */
public class acpl { public acpl(Object o) {} }
