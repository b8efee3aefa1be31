package v;

/** Named by a registry. */
public class adya { public adya(Object o) {} }
