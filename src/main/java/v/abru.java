package v;

/** Named by a registry. */
public class abru { public abru(Object o) {} }
