package v;

/** Named by a registry. */
public class adhm { public adhm(Object o) {} }
