package v;

/** Named by a registry. */
public class ablp { public ablp(Object o) {} }
