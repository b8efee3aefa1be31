package v;

/** Named by a registry. */
public class acws { public acws(Object o) {} }
