package v;

/** Named by a registry. */
public class abup { public abup(Object o) {} }
