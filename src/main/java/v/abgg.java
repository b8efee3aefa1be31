package v;

/** Named by a registry. */
public class abgg { public abgg(Object o) {} }
