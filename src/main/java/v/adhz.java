package v;

/** Named by a registry. */
public class adhz { public adhz(Object o) {} }
