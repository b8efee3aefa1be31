package v;

/** Named by a registry. */
public class adid { public adid(Object o) {} }
