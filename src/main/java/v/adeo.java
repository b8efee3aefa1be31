package v;

/** Named by a registry. */
public class adeo { public adeo(Object o) {} }
