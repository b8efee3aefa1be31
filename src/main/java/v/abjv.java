package v;

/** Named by a registry. */
public class abjv { public abjv(Object o) {} }
