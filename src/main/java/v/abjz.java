package v;

/** Named by a registry. */
public class abjz { public abjz(Object o) {} }
