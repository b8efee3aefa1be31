package v;

/** Named by a registry. */
public class abgh { public abgh(Object o) {} }
