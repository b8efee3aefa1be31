package v;

/** Named by a registry. */
public class abjr { public abjr(Object o) {} }
