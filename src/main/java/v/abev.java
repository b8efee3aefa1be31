package v;

/** Named by a registry. */
public class abev { public abev(Object o) {} }
