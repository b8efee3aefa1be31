package v;

/** Named by a registry. */
public class adna { public adna(Object o) {} }
