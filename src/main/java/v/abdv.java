package v;

/** Named by a registry. */
public class abdv { public abdv(Object o) {} }
