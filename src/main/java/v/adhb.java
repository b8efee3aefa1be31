package v;

/** Named by a registry. */
public class adhb { public adhb(Object o) {} }
