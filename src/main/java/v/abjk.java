package v;

/** Named by a registry. */
public class abjk { public abjk(Object o) {} }
