package v;

/** Named by a registry. */
public class abnv { public abnv(Object o) {} }
