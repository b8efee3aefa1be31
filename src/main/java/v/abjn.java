package v;

/** Named by a registry. */
public class abjn { public abjn(Object o) {} }
