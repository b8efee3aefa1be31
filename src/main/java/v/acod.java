package v;

/** Named by a registry. */
public class acod { public acod(Object o) {} }
