package v;

/** Named by a registry. */
public class adpm { public adpm(Object o) {} }
