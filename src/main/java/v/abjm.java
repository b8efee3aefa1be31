package v;

/** Named by a registry. */
public class abjm { public abjm(Object o) {} }
