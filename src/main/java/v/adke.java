package v;

/** Named by a registry. */
public class adke { public adke(Object o) {} }
