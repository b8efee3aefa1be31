package v;

/** Named by a registry. */
public class acay { public acay(Object o) {} }
