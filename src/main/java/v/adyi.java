package v;

/** Named by a registry. */
public class adyi { public adyi(Object o) {} }
