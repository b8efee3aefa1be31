package v;

/** Named by a registry. */
public class abjh { public abjh(Object o) {} }
