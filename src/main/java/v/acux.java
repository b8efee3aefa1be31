package v;

/** Named by a registry. */
public class acux { public acux(Object o) {} }
