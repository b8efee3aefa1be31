package v;

/** Named by a registry. */
public class acae { public acae(Object o) {} }
