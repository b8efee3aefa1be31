package v;

/** Named by a registry. */
public class abjy { public abjy(Object o) {} }
