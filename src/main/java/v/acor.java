package v;

/** Named by a registry. */
public class acor { public acor(Object o) {} }
