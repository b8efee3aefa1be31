package v;

/** Named by a registry. */
public class abjq { public abjq(Object o) {} }
