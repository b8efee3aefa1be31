package v;

/** Named by a registry. */
public class abtt { public abtt(Object o) {} }
