package v;

/** Named by a registry. */
public class abux { public abux(Object o) {} }
