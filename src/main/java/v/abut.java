package v;

/** Named by a registry. */
public class abut { public abut(Object o) {} }
