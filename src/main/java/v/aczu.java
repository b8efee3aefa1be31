package v;

/** Named by a registry. */
public class aczu { public aczu(Object o) {} }
